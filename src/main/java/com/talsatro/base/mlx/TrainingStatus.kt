/*
 * Lists training outcome codes, each with an integer value and a showError flag that only SUCCESS
 * and NO_TRAININGS turn off.
 */
package com.talsatro.base.mlx

enum class TrainingStatus(
    val value: Int,
    val showError: Boolean = true,
) {
    UNKNOWN(-1),
    SUCCESS(0,false),
    PARSE_ERROR(1),
    GLN_AUTH_FAIL(2),
    LOAD_DRIVER_FAIL(3),
    LOAD_TRAINING_FAIL(4),
    LOAD_CUSTOMER_FAIL(5),
    SUBMIT_TRAINING_FAIL(6),
    NO_TRAININGS(7,false),
    CUSTOMER_MISCONFIG(8),
    ;
}
