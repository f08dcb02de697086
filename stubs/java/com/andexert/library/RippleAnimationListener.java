// Stand-in for the ripple library's RippleAnimationListener (com.github.traex.rippleeffect:ripple,
// package com.andexert.library), which no registry serves: told when a ripple has finished.
// lollipin's KeyboardButtonView implements it.
package com.andexert.library;

public interface RippleAnimationListener {
    void onRippleAnimationEnd();
}
