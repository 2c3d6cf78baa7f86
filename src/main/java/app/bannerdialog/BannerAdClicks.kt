package app.bannerdialog

/**
 * Reports a tap on the banner to its ad click link, as the banner's impression goes to its show
 * link: a GET through [BannerItemsViewModel.adRiverRepository].
 */
fun BannerItemsViewModel.performAdriverNav(clickLink: String) {
    adRiverRepository.track(clickLink)
}
