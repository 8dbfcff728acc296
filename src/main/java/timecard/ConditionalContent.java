/*
 * Packs the arguments of one of two composable calls into a Function2 that a composer can later
 * re-invoke. The constructor used picks the call by setting variant, and the three Object slots
 * keep that call's arguments in order. invoke casts them back and forwards them.
 */
package timecard;

import app.admin.AdminViewModel;
import app.admin.RouteActions;
import app.bottomsheet.StopsScreenKt;

import core.Unit;

import functions.Function0;
import functions.Function2;

import java.time.Duration;

import runtime.Composer;

import scope.ComposerKeys;

public final class ConditionalContent
  implements Function2
{
  /**
   * 0 selects TimerScreens.TimerSurface; the only other value the constructors set is 1, which
   * reaches StopsSection through the default branch.
   */
  public final int variant;
  public final Object first;
  public final Object second;
  public final Object third;
  public final boolean visible;
  
  public ConditionalContent(Integer index, AdminViewModel viewModel, RouteActions actions, boolean visible, int flags)
  {
    variant = 1;
    first = index;
    second = viewModel;
    third = actions;
    this.visible = visible;
  }
  
  public ConditionalContent(boolean visible, Function0 onClick, Function0 onLongPress, Duration label, int flags)
  {
    variant = 0;
    this.visible = visible;
    first = onClick;
    second = onLongPress;
    third = label;
  }
  
  @Override
  public final Object invoke(Object composerObject, Object changedObject)
  {
    switch (variant)
    {
    case 0:
      {
        Composer composer = (Composer)composerObject;
        // The changed flags come from a fixed constant, not from changedObject, which invoke never
        // reads.
        int i = ComposerKeys.updateChangedFlags(0x1001);
        TimerScreens.TimerSurface(visible, (Function0)first, (Function0)second, (Duration)third, composer, i);
        return Unit.INSTANCE;
      }
    default:
      {
        Composer composer = (Composer)composerObject;
        AdminViewModel viewModel = (AdminViewModel)second;
        RouteActions actions = (RouteActions)third;
        int i = ComposerKeys.updateChangedFlags(65);
        // first holds the Integer index that the first constructor boxed into an Object field.
        StopsScreenKt.StopsSection((Integer)first, viewModel, actions, visible, composer, i);
        return Unit.INSTANCE;
      }
    }
  }
}
