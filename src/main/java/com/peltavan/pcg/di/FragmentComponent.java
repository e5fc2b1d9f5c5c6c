/*
 * Dagger component whose generated DaggerFragmentComponent fills the @Inject fields of the two
 * treasure fragments.
 */
package com.peltavan.pcg.di;

import com.peltavan.pcg.ui.treasure.fragment.TreasureDetailFragment;
import com.peltavan.pcg.ui.treasure.fragment.TreasureFragment;

import dagger.Component;

@Component
public interface FragmentComponent {
    void inject(TreasureFragment fragment);

    void inject(TreasureDetailFragment fragment);
}
