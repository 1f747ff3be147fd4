package com.zallenex.wms.features.pallet.data.dto

import com.google.gson.annotations.SerializedName

/**
 * 卡板详细信息 DTO
 */
data class PalletDetailsDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("serial") val serial: String,
    @SerializedName("createdBy") val createdBy: String?,
    @SerializedName("placementLocation") val placementLocation: String?,
    @SerializedName("createdDateTime") val createdDateTime: String? = null,
    @SerializedName("items") val items: List<PalletItemDetailsDto> = emptyList(),
    @SerializedName("transactions") val transactions: List<PalletTransactionDto> = emptyList()
) {
    /**
     * 获取总数量
     */
    val totalQuantity: Float
        get() = items.sumOf { it.quantity.toDouble() }.toFloat()
}
