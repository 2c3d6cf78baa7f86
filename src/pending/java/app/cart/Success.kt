package app.cart

/**
 * CartResult case holding a DelegateProvider; equality and hashCode come from it.
 */
data class Success(val data: DelegateProvider) : CartResult
