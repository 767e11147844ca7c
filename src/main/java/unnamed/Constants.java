/*
 * Holds a shared zero constant that is assigned in a static initializer.
 */
package unnamed;

public abstract class Constants {
   public static final int ZERO;

   static {
      ZERO = 0;
      new ThreadLocal();
   }

}
