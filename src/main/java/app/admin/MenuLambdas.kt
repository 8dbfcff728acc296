/*
 * Shared b_2 holders for the more icon and for the assign and unassign driver menu items, each
 * with its own fixed key.
 */
package app.admin

import S0.b_2

object MenuLambdas {
    val moreLambda: b_2 = b_2(-223208429, false, MoreIconLambda)
    val assignLambda: b_2 = b_2(-1837437697, false, AssignDriverItemLambda)
    val unassignLambda: b_2 = b_2(-845652220, false, UnassignDriverItemLambda)
}
