/*
 * Finds the onboarding layout's views, then tints three indicator views so that the one matching
 * currentPos stands out. setCurrentPos and invalidateAll each set a bit in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the object's lock and, if bit
 * 0x1 or 0x2 was set, recomputes the three tints. Positions 0, 1 and 2 each give one of
 * mboundView1, mboundView2 and mboundView3 grey_d9, while the other two get grey_40. The
 * constructor ends with invalidateAll, so the first binding pass always recomputes the tints.
 */
package pion.tech.calculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import pion.tech.calculator.R;

public class FragmentOnboardBindingImpl extends FragmentOnboardBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 4 to 9 hold the views handed
        // to the superclass, while slots 0 to 3 (the root and the three indicators) are not listed
        // in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.txvTitle, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.layoutAds, 8);
        sViewsWithIds.put(R.id.viewGroupAds, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 to mboundView3 are the indicators whose background tint executeBindings sets for
     * positions 0, 1 and 2.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public FragmentOnboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, because the highest index used is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there is no observable object to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Each view taken from the array has its tag cleared, and setRootTag below marks the root
        // for this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that with 0x2
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings just as 0x1 does, so all three tints
                // are recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setCurrentPos or from invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 (currentPos) is recognised; other ids return false, and a value that
        // is not an Integer fails the cast.
        if (4 == variableId) {
            setCurrentPos((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentPos(@Nullable java.lang.Integer CurrentPos) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mCurrentPos = CurrentPos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 4 that setVariable accepts, so property listeners and setVariable refer
        // to the same variable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setCurrentPos that arrives during this
            // pass leaves a fresh bit for the next pass, instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer currentPos = mCurrentPos;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentPos = 0;
        boolean currentPosInt0CurrentPosInt2CurrentPosInt1 = false;
        int androidColorGreyD9AndroidColorGrey40 = 0;
        boolean currentPosInt0 = false;
        int androidColorGreyD9AndroidColorGrey40Mboundview1Android = 0;
        int androidColorGreyD9AndroidColorGrey40Mboundview3Android = 0;
        boolean currentPosInt2 = false;

        // Bit 0x1 (currentPos changed) or bit 0x2 (invalidateAll) triggers the recompute;
        // safeUnbox turns null into 0, so a null position highlights the first indicator.
        if ((dirtyFlags & 0x3L) != 0) {



                // read ViewDataBinding.safeUnbox(currentPos)
                androidxDatabindingViewDataBindingSafeUnboxCurrentPos = ViewDataBinding.safeUnbox(currentPos);


                // read ViewDataBinding.safeUnbox(currentPos) == 0
                currentPosInt0 = androidxDatabindingViewDataBindingSafeUnboxCurrentPos == 0;
                // read ViewDataBinding.safeUnbox(currentPos) == 2
                currentPosInt2 = androidxDatabindingViewDataBindingSafeUnboxCurrentPos == 2;
                // read ViewDataBinding.safeUnbox(currentPos) == 1
                currentPosInt0CurrentPosInt2CurrentPosInt1 = androidxDatabindingViewDataBindingSafeUnboxCurrentPos == 1;
            // These branches record in the local copy which colour each indicator takes; the
            // colours themselves are resolved through getColorFromResource just below.
            if((dirtyFlags & 0x3L) != 0) {
                if(currentPosInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(currentPosInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(currentPosInt0CurrentPosInt2CurrentPosInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(currentPos) == 0 ? @color/grey_d9 : @color/grey_40
                androidColorGreyD9AndroidColorGrey40Mboundview1Android = ((currentPosInt0) ? (getColorFromResource(mboundView1, R.color.grey_d9)) : (getColorFromResource(mboundView1, R.color.grey_40)));
                // read ViewDataBinding.safeUnbox(currentPos) == 2 ? @color/grey_d9 : @color/grey_40
                androidColorGreyD9AndroidColorGrey40Mboundview3Android = ((currentPosInt2) ? (getColorFromResource(mboundView3, R.color.grey_d9)) : (getColorFromResource(mboundView3, R.color.grey_40)));
                // read ViewDataBinding.safeUnbox(currentPos) == 1 ? @color/grey_d9 : @color/grey_40
                androidColorGreyD9AndroidColorGrey40 = ((currentPosInt0CurrentPosInt2CurrentPosInt1) ? (getColorFromResource(mboundView2, R.color.grey_d9)) : (getColorFromResource(mboundView2, R.color.grey_40)));
        }
        // Example: currentPos 1 gives mboundView1 grey_40, mboundView2 grey_d9 and mboundView3
        // grey_40, whereas 5 matches none of 0, 1 or 2, so all three get grey_40.
        if ((dirtyFlags & 0x3L) != 0) {

                // Tints are applied only when the build SDK is 21 or higher; on older versions the
                // three views keep their existing backgrounds.
                if (getBuildSdkInt() >= 21) {

                    // Each colour int is wrapped in a single-colour ColorStateList because
                    // setBackgroundTintList takes a state list, not a plain colour.
                    this.mboundView1.setBackgroundTintList(Converters.convertColorToColorStateList(androidColorGreyD9AndroidColorGrey40Mboundview1Android));
                    this.mboundView2.setBackgroundTintList(Converters.convertColorToColorStateList(androidColorGreyD9AndroidColorGrey40));
                    this.mboundView3.setBackgroundTintList(Converters.convertColorToColorStateList(androidColorGreyD9AndroidColorGrey40Mboundview3Android));
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentPos
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(currentPos) == 0 ? @color/grey_d9 : @color/grey_40
        flag 3 (0x8L): safeUnbox(currentPos) == 0 ? @color/grey_d9 : @color/grey_40
        flag 4 (0x10L): safeUnbox(currentPos) == 1 ? @color/grey_d9 : @color/grey_40
        flag 5 (0x20L): safeUnbox(currentPos) == 1 ? @color/grey_d9 : @color/grey_40
        flag 6 (0x40L): safeUnbox(currentPos) == 2 ? @color/grey_d9 : @color/grey_40
        flag 7 (0x80L): safeUnbox(currentPos) == 2 ? @color/grey_d9 : @color/grey_40
    flag mapping end*/
}
