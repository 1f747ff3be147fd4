package com.zallenex.wms.features.lookup.model;

import unnamed.Mk0;
import unnamed.Pk0;
import unnamed.TE;
import unnamed.SessionTokenCache;

public final class ModelLookupViewModelFactory implements Pk0 {
   public static final int $stable = 8;
   private final ModelLookupRepository repo;
   private final SessionTokenCache session;

   public ModelLookupViewModelFactory(ModelLookupRepository repo, SessionTokenCache session) {
      TE.u(repo, "repo");
      TE.u(session, "session");
      this.repo = repo;
      this.session = session;
   }

   @Override
   public <T extends Mk0> T create(Class<T> modelClass) {
      TE.u(modelClass, "modelClass");
      return (T) new ModelLookupViewModel(this.repo, this.session);
   }
}
