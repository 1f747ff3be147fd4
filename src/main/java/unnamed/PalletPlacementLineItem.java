/*
 * Holds one pallet serial and an optional cached pallet record, with value equality, hashing and a
 * text form that also cover a note slot fixed at null.
 */
package unnamed;

import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class PalletPlacementLineItem {

   public final String palletSerial;

   public final PalletDetailsDto cachedPallet;

   public PalletPlacementLineItem(String palletSerial, PalletDetailsDto cachedPallet) {
      this.palletSerial = palletSerial;
      this.cachedPallet = cachedPallet;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof PalletPlacementLineItem)) {
         return false;
      }
      PalletPlacementLineItem palletPlacementLineItem = (PalletPlacementLineItem) obj;
      // The serial is compared with equals directly, so it must be non-null; the cached pallet may
      // be null on either side.
      if (!this.palletSerial.equals(palletPlacementLineItem.palletSerial)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.cachedPallet, palletPlacementLineItem.cachedPallet)) {
         return false;
      }
      // The note is always null
      return Intrinsics.areEqual((Object) null, (Object) null);
   }

   @Override
   public final int hashCode() {
      // Uses the 31-multiplier scheme: the serial hash, then the cached pallet hash (0 when null),
      // then one more multiply for the null note, which adds 0.
      int hashCode = this.palletSerial.hashCode() * 31;
      PalletDetailsDto palletDetailsDto = this.cachedPallet;
      return (hashCode + (palletDetailsDto == null ? 0 : palletDetailsDto.hashCode())) * 31;
   }

   @Override
   public final String toString() {
      // The note is printed as the literal text null.
      return "PalletPlacementLineItem(palletSerial=" + this.palletSerial + ", cachedPallet=" + this.cachedPallet + ", note=null)";
   }
}
