/*
 * Two-value enum whose constants, LOCATION and PALLET, tell apart the kinds of move target.
 */
package com.zallenex.wms.features.movement.data.dto;

public enum PalletMoveTargetType {
    LOCATION,
    PALLET
}
