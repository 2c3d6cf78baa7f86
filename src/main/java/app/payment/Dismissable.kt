package app.payment

/** What the SDK's config repository holds while it loads its config (SdkConfigProvider is one). */
interface Dismissable
