/*
 * Collects every item of a paged list by calling fetchPage on successive pages until one returns
 * fewer than pageSize items; pages of 250, 250 and 10 give 510 items.
 */
package com.cyroren.pz.api.base

suspend fun <T> withPagination(
        page: Int = 1,
        pageSize: Int = 250,
        fetchPage: suspend (Int, Int) -> SingleListResponse<T>,
): List<T> {
    val result: MutableList<T> = mutableListOf()

    var currentPage = page
    do {
        val response = fetchPage(currentPage, pageSize)
        result.addAll(response.list)
        currentPage++
    }
    while (response.list.size >= pageSize)

    return result
}
