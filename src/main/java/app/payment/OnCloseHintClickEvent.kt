package app.payment

import event.Preconditions2

/**
 * Событие нажатия на кнопку закрытия подсказки
 *
 * @param item подсказка
 */
data class OnCloseHintClickEvent(val item: HintHelperItem) : Preconditions2()
