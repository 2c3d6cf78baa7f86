/*
 * Runs one of several one-shot server calls chosen by an integer type, with the coroutine result
 * returned from produce. The meaning of repository and param changes with each type. Sometimes
 * repository is the payload and param the repository, and sometimes the reverse. Each branch casts
 * them, so a mismatched pair throws ClassCastException. Several branches add the selected city to
 * the query only when one exists.
 */
package app.data2

import android.location.Location
import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.ItemDescription
import com.cyroren.pz.valueobject.QuestionRequest
import com.cyroren.pz.valueobject.Review
import ru.alneria.sdk.coordinates.GeoPoint

internal class RemoteRequest(
    private val type: Int,
    private val repository: Any,
    private val param: Any
) : MessagingUtils() {
    /**
     * Types 0 to 9 have their own branches, and any other value falls to the seasonal lookup.
     */
    override suspend fun produce(): Any? = when (type) {
        // Обновление данных клиента
        0 -> {
            // Here repository holds the client and param holds the session repository.
            val client = repository as Client
            (param as SessionRepository).apiService.updateClient(HashMap<String, Any?>().apply {
                // Null name and email are sent as empty strings, not omitted.
                put("name", client.name ?: "")
                put("email", client.email ?: "")
                put("is_block_orders_push", client.isBlockOrdersPush)
                put("is_block_advert_push", client.isBlockAdvertPush)
            })
        }

        // Получение подсказок по координатам
        1 -> {
            val query = HashMap<String, Any?>()
            // город добавляется, только если он выбран
            val city = (repository as CitySyncRepository).citiesDao.loadSelection()
            if (city != null) query["city_id"] = city.id
            val point = param as GeoPoint
            query["latitude"] = point.latitude
            query["longitude"] = point.longitude
            // first() throws NoSuchElementException if the server returns no suggestions.
            repository.apiService.getSuggests(query).list.first()
        }

        // Получение подсказок по запросу
        2 -> {
            val query = HashMap<String, Any?>()
            val city = (repository as DeliveryAddressSaver).citiesDao.loadSelection()
            if (city != null) query["city_id"] = city.id
            query["query"] = param as String
            // Unlike type 1, this returns the whole suggestion list.
            repository.apiService.getSuggests(query).list
        }

        // Создание вопроса
        3 -> {
            (param as FetchRepository).apiService.createQuestion(HashMap<String, Any?>().apply {
                // The smart cast makes the question fields readable inside apply.
                repository as QuestionRequest
                put("uuid", repository.uuid)
                put("title", repository.title)
                put("question", repository.question)
                put("name", repository.name)
                put("phone", repository.phone)
                put("email", repository.email)
            })
            // Unit is returned, so the caller gets nothing from the response.
            Unit
        }

        // Отправка описания товара
        4 -> {
            (param as ItemFeedbackRepository).api.addDescription(HashMap<String, Any?>().apply {
                repository as ItemDescription
                put("item_id", repository.itemId)
                put("uuid", repository.uuid)
                // The device id is read at send time from the feedback repository's provider.
                put("device_token", param.identifyUtils.deviceId())
                put("email", repository.email)
                put("message", repository.message)
            })
            Unit
        }

        // Отправка отзыва
        5 -> {
            (param as ItemFeedbackRepository).api.leaveReview(HashMap<String, Any?>().apply {
                repository as Review
                put("item_id", repository.itemId)
                put("rating", repository.rating)
                put("message", repository.message)
            })
            Unit
        }

        // Получение количества товаров в избранном
        6 -> {
            val result =
                (param as ItemsRepository).apiService.getFavItems(LinkedHashMap<String, Any?>().apply {
                    // Here repository is the city id and param is the items repository.
                    put("city_id", repository as Long)
                    put("page", 0)
                    // A page size of zero asks only for the total, read from the response's meta.
                    put("count", 0)
                    put("includes", mapOf("total" to true))
                })
            // Falls back to 0 when meta or total is null.
            result.meta?.total ?: 0
        }

        // Поиск промо-кода
        7 -> (repository as PromoRepository).api.getPromo(param as String)

        // Получение города по местоположению
        8 -> {
            val location = param as Location
            val response = (repository as CitySyncRepository).apiService.getLocationCity(
                location.latitude,
                location.longitude
            )
            // Returns null, not an exception, when no city matches the location.
            if (response.list.isNotEmpty()) response.list.first() else null
        }

        // График напоминаний на дату
        9 -> {
            val query = HashMap<String, Any?>()
            val city = (repository as ReminderRepository).citiesDao.loadSelection()
            if (city != null) query["city_id"] = city.id
            // начало дня в секундах
            val ints = (param as org.threeten.bp.LocalDate).toEpochDay() * 24 * 60 * 60
            // A single date is sent inside a list.
            query["dates"] = listOf(ints)
            repository.apiService.getReminderSchedule(query).list
        }

        // Получение сезонной подборки по коду
        else -> {
            val query = LinkedHashMap<String, Any?>()
            val city = (repository as OffersPagerFactory).citiesDao.loadSelection()
            if (city != null) query["city_id"] = city.id
            query["code"] = param as String
            // Returns the whole seasonal response, not its list.
            repository.apiService.getSeasonal(query)
        }
    }
}
