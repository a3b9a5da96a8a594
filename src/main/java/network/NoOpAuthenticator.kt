package network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** Answers every authentication challenge with no retry, so a 401 reaches the caller as is. */
class NoOpAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = null
}
