package app.payment

/** The SDK's analytics reporters (BindingEventLogger); they report through AnalyticsFacade. */
interface Analytics
