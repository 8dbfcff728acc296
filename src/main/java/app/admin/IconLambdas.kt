/*
 * Three shared b_2 holders, one each for the back, sort and map icon lambdas.
 */
package app.admin

import S0.b_2

object IconLambdas {
    val backLambda: b_2 = b_2(-915386580, false, BackIconLambda)
    val sortLambda: b_2 = b_2(219312195, false, SortIconLambda)
    val mapLambda: b_2 = b_2(1454465192, false, MapIconLambda)
}
