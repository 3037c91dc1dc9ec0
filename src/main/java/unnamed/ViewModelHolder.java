/*
 * ViewModel with no fields of its own, plus an empty companion object reachable through a static
 * field.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ViewModelHolder extends ViewModel {
   public static final Companion companion = new Companion(null);

   public ViewModelHolder() {
      new MutableLiveData<>();
   }

   public static final class Companion {
      public Companion(DefaultArgs defaultArgs) {
      }
   }
}
