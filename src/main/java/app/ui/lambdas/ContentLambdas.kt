/*
 * Holds the single shared b_2 that wraps ContentLambda with a fixed key and a false flag.
 */
package app.ui.lambdas

import S0.b_2

object ContentLambdas {

    val contentLambda: b_2 = b_2(351610353, false, ContentLambda)
}
