/*
 * Orders String arrays: a null array sorts first, then shorter arrays before longer, then
 * equal-length arrays element by element, with null elements first and String.compareTo deciding
 * the rest.
 */
package com.ti.eps.nav.host.util;

import java.util.Comparator;

public class ArrayComparator implements Comparator<Object>
{
  public ArrayComparator()
  {
  }

  public boolean equals(Object obj)
  {
    return false;
  }

  public int compare(Object object1, Object object2)
  {
    // Arguments that are not String arrays throw ClassCastException here.
    String[] stringArr1 = (String[])object1;
    String[] stringArr2 = (String[])object2;
    // This also returns 0 when both arrays are null.
    if (stringArr1 == stringArr2)
    {
      return 0;
    }
    if (stringArr1 == null)
    {
      return -1;
    }
    if (stringArr2 == null)
    {
      return 1;
    }
    if (stringArr1.length < stringArr2.length)
    {
      return -1;
    }
    else if (stringArr1.length > stringArr2.length)
    {
      return 1;
    }
    else
    {
      for (int i = 0; i < stringArr1.length; i++)
      {
        // Identical references, including two nulls, are skipped; distinct but equal strings reach
        // compareTo, get 0 and the loop moves on.
        if (stringArr1[i] != stringArr2[i])
        {
          if (stringArr1[i] == null)
          {
            return -1;
          }
          if (stringArr2[i] == null)
          {
            return 1;
          }
          // For example, {"a","b"} against {"a","c"} returns a negative value at index 1.
          int nextValue = stringArr1[i].compareTo(stringArr2[i]);
          if (nextValue != 0)
          {
            return nextValue;
          }
        }
      }
    }
    return 0;
  }
}
