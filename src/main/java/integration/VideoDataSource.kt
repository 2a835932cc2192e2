package integration

/** The app's video data source, handed to the SDK's video data and game player modules. */
object VideoDataSource
