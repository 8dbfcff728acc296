/*
 * Holds one shared b_2 instance built around AdminContentLambda, with a fixed key and a false
 * flag.
 */
package app.admin

import S0.b_2

object AdminLambdas {
    val lambda: b_2 = b_2(447068332, false, AdminContentLambda)
}
