/*
 * Singleton provider that builds its component from the container's set of registered dependencies
 * of one nested type.
 */
package vision.base;

import components.ComponentContainer;
import components.ComponentProvider;
import components.Dependency;

public final class CommonComponentFactory
  implements ComponentProvider
{
  public static final CommonComponentFactory INSTANCE = new CommonComponentFactory();
  
  @Override
  public final Object create(ComponentContainer container)
  {
    // Every instance the container holds for the a_3 type is passed as a set to the a_2
    // constructor.
    return new com.google.mlkit.vision.common.internal.a_2(container.setOf(Dependency.of(com.google.mlkit.vision.common.internal.a_2.a_3.class)));
  }
}
