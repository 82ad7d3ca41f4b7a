/*
 * Declares a one-method callback interface that passes an int to implementers.
 */
package com.selnono.badminton.Interface;

public interface TS_IBallListener {
   /**
    * The interface sets no range or meaning for num.
    */
   public void floor(int num);
}
