package unnamed

/** kotlin's Function2 under the name the compiled code uses (progress callbacks, coroutine bodies). */
typealias TwoArgFunction = Function2<Any?, Any?, Any?>
