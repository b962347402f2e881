/*
 * Presents a window of length elements that starts at offset inside another immutable list,
 * without copying. Reads and sub-ranges add offset to translate indexes into the parent, and the
 * backing-array bounds let toArray copy the window directly.
 */
package app.fitness.history;

import java.util.List;

public final class ImmutableSubList<E>
  extends ImmutableList<E>
{
  public final ImmutableList<E> list;
  public final transient int offset;
  public final transient int length;
  
  public ImmutableSubList(ImmutableList<E> list, int offset, int length)
  {
    this.list = list;
    this.offset = offset;
    this.length = length;
  }
  
  public final Object[] internalArray()
  {
    return list.internalArray();
  }
  
  public final int internalArrayStart()
  {
    return list.internalArrayStart() + offset;
  }
  
  public final int internalArrayEnd()
  {
    // For example, parent start 2, offset 3 and length 4 give the backing range 5 to 9.
    return list.internalArrayStart() + offset + length;
  }
  
  public final int size()
  {
    return length;
  }
  
  public final E get(int index)
  {
    // The index is checked against this view's length, not the parent's, before it is shifted by
    // offset.
    Preconditions.checkElementIndex(index, length);
    return list.get(index + offset);
  }
  
  public final ImmutableList<E> subImmutableList(int fromIndex, int toIndex)
  {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
    // Bounds are checked locally and then shifted into parent coordinates; with offset 2, a
    // request for 1..3 asks the parent for 3..5.
    return (ImmutableList<E>) list.subList(fromIndex + offset, toIndex + offset);
  }
  
  public final List<E> subList(int fromIndex, int toIndex)
  {
    return subImmutableList(fromIndex, toIndex);
  }
  
  public final boolean isPartialView()
  {
    return true;
  }
}
