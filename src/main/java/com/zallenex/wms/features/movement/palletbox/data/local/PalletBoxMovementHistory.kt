package com.zallenex.wms.features.movement.palletbox.data.local

import unnamed.ContainerStatus

/**
 * 卡板/箱移动的执行历史记录。
 */
data class PalletBoxMovementHistory(

    val id: Long = 0L,

    val sourcePalletSerial : String,
    val oldLocationCode    : String,
    val destinationCode    : String,
    val targetType         : String,

    // 执行信息
    val performedBy: String,
    val itemsJson  : String,
    val itemCount  : Int,
    val totalQuantity: Float,

    // 时间戳
    val performedAt: Long,

    /**
     * 执行状态
     */
    val status: ContainerStatus,

    /**
     * 失败原因
     */
    val failureReason: String? = null
)
