/*
 * A single calculator history record stored as three strings.
 */
package pion.tech.calculator.business.domain

import com.google.gson.annotations.SerializedName

data class HistoryModel(
    @SerializedName("calculation")
    val calculation: String,
    @SerializedName("result")
    val result: String,
    @SerializedName("time")
    val time: String
)
