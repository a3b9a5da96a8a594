/*
 * Marks a load as idle, in progress, finished or failed.
 */
package com.lorrivia.pandawebview.network

enum class LoadingState { IDLE, LOADING, FINISHED, FAILED }
