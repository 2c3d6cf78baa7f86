package app.payment

/**
 * Описание ошибочного события для аналитики
 *
 * @property action действие
 * @property view экран
 * @property actionType стандартный тип действия
 * @property eventType тип события
 * @property actionParams кастомные параметры события
 * @property httpCode http код запроса
 * @property errorCode error код запроса
 * @property parsingError ошибка парсинга
 * @property throwable технические оишбки
 *
 */
internal class AnalyticEvent(
    val action: EventAction,
    val view: ScreenId = ScreenId.NONE,
    val actionType: EventCategory,
    val actionParams: Map<*, *>? = null,
    val httpCode: Int? = null,
    val errorCode: String? = null,
    val parsingError: String? = null,
    val throwable: IllegalStateException? = null,
) {
    val eventType: EventType = EventType.DEFAULT

    override fun toString(): String {
        return "AnalyticEvent(action=$action, view=$view, actionType=$actionType, eventType=$eventType, actionParams=$actionParams, httpCode=$httpCode, errorCode=$errorCode, parsingError=$parsingError, throwable=$throwable)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticEvent) return false

        if (action != other.action) return false
        if (view != other.view) return false
        if (actionType != other.actionType) return false
        if (eventType != other.eventType) return false
        if (actionParams != other.actionParams) return false
        if (httpCode != other.httpCode) return false
        if (errorCode != other.errorCode) return false
        if (parsingError != other.parsingError) return false
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + actionType.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + (actionParams?.hashCode() ?: 0)
        result = 31 * result + (httpCode?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (parsingError?.hashCode() ?: 0)
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }
}
