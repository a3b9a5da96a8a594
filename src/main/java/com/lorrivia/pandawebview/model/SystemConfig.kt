package com.lorrivia.pandawebview.model

/** The system config the API sends Base64-encoded (decoded by MultiCaseInvoker case 15). */
data class SystemConfig(val appConfig: AppConfigData = AppConfigData())
