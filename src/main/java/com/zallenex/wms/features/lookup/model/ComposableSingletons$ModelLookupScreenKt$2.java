/*
 * Stateless lambda object shaped like lambda 1. Instead of text, it passes X2.h() to lD.a,
 * together with the composer and the fixed ints 48 and 12.
 */
package com.zallenex.wms.features.lookup.model;

import unnamed.Pz;
import unnamed.Sj;
import unnamed.X2;
import unnamed.Xj;
import unnamed.lD;
import unnamed.zi0;

final class ComposableSingletons$ModelLookupScreenKt$2 implements Pz {
   public static final ComposableSingletons$ModelLookupScreenKt$2 INSTANCE = new ComposableSingletons$ModelLookupScreenKt$2();

   @Override
   public Object invoke(Object composer, Object changed) {
      // The generic entry point unboxes changed to an int, forwards the call, and returns zi0.a.
      invoke((Sj) composer, ((Number) changed).intValue());
      return zi0.a;
   }

   public final void invoke(Sj composer, int changed) {
      // The same gate as lambda 1: only when changed & 11 equals 2 and z() is true is N() called
      // alone.
      if ((changed & 11) == 2 && ((Xj) composer).z()) {
         ((Xj) composer).N();
      } else {
         lD.a(X2.h(), null, null, 0L, composer, 48, 12);
      }
   }

   public ComposableSingletons$ModelLookupScreenKt$2() {}
}
