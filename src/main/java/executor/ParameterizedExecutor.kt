/*
 * A one-method contract for running an action with a map of named values, any of which may be
 * null.
 */
package executor

/**
 * Something that can be run with named parameters, e.g. looked up by name and fed from a
 * tracking call.
 */
interface ParameterizedExecutor {
    fun execute(parameters: Map<String, Any?>)
}
