/*
 * Base for read-only collections. Every mutator throws UnsupportedOperationException, and
 * iteration uses an unmodifiable iterator that subclasses supply. Array conversion copies straight
 * from a backing array when a subclass exposes one through internalArray and its start and end
 * bounds. Otherwise it falls back to copyIntoArray, which walks the iterator. asImmutableList
 * builds a list from a fresh array snapshot of the elements.
 */
package app.fitness.history;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableCollection<E>
    extends AbstractCollection<E>
    implements Serializable {
  /**
   * Seed for toArray(); for an empty collection that call returns this shared array itself, since
   * no copy or allocation is needed.
   */
  public static final Object[] EMPTY_ARRAY = new Object[0];
  
  @Override
  public Iterator<E> iterator()
  {
    return unmodifiableIterator();
  }
  
  public abstract UnmodifiableIterator<E> unmodifiableIterator();
  
  public final Object[] toArray()
  {
    return toArray(EMPTY_ARRAY);
  }
  
  public final <T> T[] toArray(T[] array)
  {
    if (array == null) {
      throw new NullPointerException();
    }
    // Follows the Collection.toArray contract. A too-small array is replaced by a range copy of
    // the backing array when one exists, or else by a new array of the same component type. A
    // larger array gets null just after the last element; for example, size 3 with a length-5
    // array fills slots 0 to 2 and sets slot 3 to null.
    int size = size();
    if (array.length < size)
    {
      Object[] internal = internalArray();
      if (internal != null) {
        return (T[]) Arrays.copyOfRange(internal, 
          internalArrayStart(), internalArrayEnd(), array.getClass());
      }
      array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
    }
    else if (array.length > size)
    {
      array[size] = null;
    }
    copyIntoArray(array);
    return array;
  }
  
  /**
   * Null means there is no backing array. A subclass that returns one must also override
   * internalArrayStart and internalArrayEnd, whose defaults throw.
   */
  @NullableDecl
  public Object[] internalArray()
  {
    return null;
  }
  
  public int internalArrayStart()
  {
    throw new UnsupportedOperationException();
  }
  
  public int internalArrayEnd()
  {
    throw new UnsupportedOperationException();
  }
  
  public abstract boolean contains(@NullableDecl Object object);
  
  /**
   * The mutators are final and always throw, so no subclass can make the collection mutable
   * through them.
   */
  @Deprecated
  public final boolean add(E e)
  {
    throw new UnsupportedOperationException();
  }
  
  @Deprecated
  public final boolean remove(Object object)
  {
    throw new UnsupportedOperationException();
  }
  
  @Deprecated
  public final boolean addAll(Collection<? extends E> newElements)
  {
    throw new UnsupportedOperationException();
  }
  
  @Deprecated
  public final boolean removeAll(Collection<?> oldElements)
  {
    throw new UnsupportedOperationException();
  }
  
  @Deprecated
  public final boolean retainAll(Collection<?> elementsToKeep)
  {
    throw new UnsupportedOperationException();
  }
  
  @Deprecated
  public final void clear()
  {
    throw new UnsupportedOperationException();
  }
  
  public ImmutableList<E> asImmutableList()
  {
    // An empty collection maps to the shared empty list. Otherwise the elements are copied into a
    // newly allocated array first, because toArray with a zero-length seed and a nonzero size
    // always allocates.
    if (isEmpty()) {
      return RegularImmutableList.EMPTY;
    }
    Object[] elements = toArray();
    return ImmutableList.fromArray(elements, elements.length);
  }
  
  /**
   * Writes elements in iteration order starting at index 0. dst must have at least size() slots,
   * or an ArrayIndexOutOfBoundsException is thrown.
   */
  public void copyIntoArray(Object[] dst)
  {
    Iterator it = (UnmodifiableIterator) iterator();
    int offset = 0;
    while (it.hasNext()) {
      dst[offset] = it.next();
      offset++;
    }
  }
  
  public abstract boolean isPartialView();
}
