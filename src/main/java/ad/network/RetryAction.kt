package ad.network

/**
 * 以失败、非重试的状态通知 [action]
 */
fun retryAction(
    code: Int,
    errorMessage: String,
    action: (Boolean, Int, String, Boolean) -> Any?,
    errorCode: Int,
): Any? = action(false, errorCode, errorMessage, false)
