package base

/** The base of the SPay SDK's handlers of its flow's features (BonusesFeatureReset extends it). */
abstract class BaseHandler
