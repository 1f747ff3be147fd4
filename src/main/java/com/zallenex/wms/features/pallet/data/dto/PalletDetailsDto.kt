package com.zallenex.wms.features.pallet.data.dto

import unnamed.JsonName

/**
 * 卡板详细信息 DTO
 */
data class PalletDetailsDto(
    @JsonName("id") val id: Long = 0,
    @JsonName("serial") val serial: String,
    @JsonName("createdBy") val createdBy: String?,
    @JsonName("placementLocation") val placementLocation: String?,
    @JsonName("createdDateTime") val createdDateTime: String? = null,
    @JsonName("items") val items: List<PalletItemDetailsDto> = emptyList(),
    @JsonName("transactions") val transactions: List<PalletTransactionDto> = emptyList()
) {
    /**
     * 获取总数量
     */
    val totalQuantity: Float
        get() = items.sumOf { it.quantity.toDouble() }.toFloat()
}
