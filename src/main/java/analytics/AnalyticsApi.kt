package analytics

// Retrofit interfaces that api/ApiServices creates; no caller asks them for an endpoint yet.
interface AnalyticsApi
