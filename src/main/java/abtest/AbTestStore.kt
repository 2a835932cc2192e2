/*
 * Keeps the device's A/B test assignments in insertion order and joins them into one header value,
 * e.g. {a=x, b=y} gives "a:x,b:y".
 */
package abtest

/** The A/B test groups this device is assigned to (test name -> group); empty until assigned. */
object AbTestStore {
    val assignments = LinkedHashMap<String, String>()
}

/** The "abtests" header value ("test:group,..."), or null when the device is in no test. */
fun abTestHeader(store: AbTestStore): String? =
    store.assignments.takeIf { it.isNotEmpty() }?.entries?.joinToString(",") { "${it.key}:${it.value}" }
