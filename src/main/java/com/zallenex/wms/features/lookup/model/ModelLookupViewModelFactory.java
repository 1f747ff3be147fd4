/*
 * A ViewModel factory that holds one repository and one session cache. It builds a new
 * ModelLookupViewModel from them on every create call, whatever class is asked for.
 */
package com.zallenex.wms.features.lookup.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SessionTokenCache;

public final class ModelLookupViewModelFactory implements ViewModelProvider.Factory {
   public static final int $stable = 8;
   private final ModelLookupRepository repo;
   private final SessionTokenCache session;

   public ModelLookupViewModelFactory(ModelLookupRepository repo, SessionTokenCache session) {
      Intrinsics.checkNotNullParameter(repo, "repo");
      // A null repo or session fails here, when the factory is constructed, not later when a
      // ViewModel is created.
      Intrinsics.checkNotNullParameter(session, "session");
      this.repo = repo;
      this.session = session;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // The cast to T is unchecked. If a caller asks for a different ViewModel class, it gets a
      // ModelLookupViewModel and fails with ClassCastException when it uses the result.
      return (T) new ModelLookupViewModel(this.repo, this.session);
   }
}
