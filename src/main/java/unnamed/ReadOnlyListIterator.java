/*
 * List iterator over a persistent list that can also move backward; add and set always throw
 * because the list is read-only.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public class ReadOnlyListIterator extends AbstractReadOnlyList implements ListIterator {
   public final PersistentList source;

   public ReadOnlyListIterator(PersistentList source, int index) {
      super(source);
      this.source = source;
      IndexChecks companion = PersistentList.Companion;
      int size = source.size();
      companion.getClass();
      // The start index is checked against the list size before it is stored.
      IndexChecks.checkPositionIndex(index, size);
      this.index = index;
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      if (!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         // The index is decremented before the read, so from index 2 this returns element 1 and
         // leaves nextIndex() at 1 and previousIndex() at 0.
         int previousIndex = --this.index;
         return this.source.get(previousIndex);
      }
   }

   @Override
   public final int previousIndex() {
      // Returns -1 at the start of the list.
      return this.index - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
