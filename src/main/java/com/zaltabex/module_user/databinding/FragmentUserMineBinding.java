/*
 * Gives typed access to the fourteen views of the fragment_user_mine layout, which mixes platform
 * widgets, AppCompat layouts and library types such as SuperTextView, CircleImageView and
 * MyActionBar. Both inflate overloads build the layout and call bind. bind can also wrap a root
 * the caller inflated, for example in a fragment's onCreateView. bind resolves each id in a fixed
 * order and throws on the first id it cannot find, so a returned binding always has every field
 * set. The resulting instance is immutable, and getRoot exposes its NestedScrollView.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserMineBinding implements ViewBinding {
    /**
     * bind casts the root to NestedScrollView, so fragment_user_mine must have one as its
     * outermost element.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as CircleImageView, so the view under this id must be that library class or a
     * subclass.
     */
    @NonNull
    public final CircleImageView cvUserHead;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivUserVipStatus;

    /**
     * The view under this id must be a MyActionBar instance, because the lookup in bind is typed
     * to that class.
     */
    @NonNull
    public final MyActionBar myActionBar;

    @NonNull
    public final TextView stAboutUs;

    @NonNull
    public final TextView stAllAgreement;

    @NonNull
    public final TextView stClearCache;

    @NonNull
    public final TextView stContactServer;

    /**
     * Unlike the other st-prefixed fields, which are plain TextView, this one is a SuperTextView.
     * A TextView under this id would fail the typed lookup in bind.
     */
    @NonNull
    public final SuperTextView stToComment;

    @NonNull
    public final TextView stUserFeedBack;

    /**
     * A ConstraintLayout rather than a TextView, so callers get the container here and not a text
     * widget.
     */
    @NonNull
    public final ConstraintLayout stVipContainer;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ConstraintLayout userInfoContainer;

    /**
     * Private, so an instance exists only after bind has found all fourteen views. Several
     * parameters share the types TextView, ImageView and ConstraintLayout, so the call in bind
     * must keep this order.
     */
    private FragmentUserMineBinding(@NonNull NestedScrollView rootView,
            @NonNull CircleImageView cvUserHead, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView ivUserVipStatus,
            @NonNull MyActionBar myActionBar, @NonNull TextView stAboutUs, @NonNull TextView stAllAgreement,
            @NonNull TextView stClearCache, @NonNull TextView stContactServer,
            @NonNull SuperTextView stToComment, @NonNull TextView stUserFeedBack,
            @NonNull ConstraintLayout stVipContainer, @NonNull TextView tvUserName,
            @NonNull ConstraintLayout userInfoContainer) {
        this.rootView = rootView;
        this.cvUserHead = cvUserHead;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.ivUserVipStatus = ivUserVipStatus;
        this.myActionBar = myActionBar;
        this.stAboutUs = stAboutUs;
        this.stAllAgreement = stAllAgreement;
        this.stClearCache = stClearCache;
        this.stContactServer = stContactServer;
        this.stToComment = stToComment;
        this.stUserFeedBack = stUserFeedBack;
        this.stVipContainer = stVipContainer;
        this.tvUserName = tvUserName;
        this.userInfoContainer = userInfoContainer;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container: no parent layout params, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false gives the root layout params from that container
        // and still returns the root, which bind casts. Attaching is then done by addView, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserMineBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing id is reported by its resource name.
        int id;
        // Leaving this block by break skips the constructor call. id then holds the resource id
        // whose lookup returned null, and the code after the block turns it into a name.
        missingId: {
            id = R.id.cvUserHead;
            CircleImageView cvUserHead = rootView.findViewById(id);
            if (cvUserHead == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.ivUserVipStatus;
            ImageView ivUserVipStatus = rootView.findViewById(id);
            if (ivUserVipStatus == null) {
                break missingId;
            }

            id = R.id.myActionBar;
            // The lookup's type comes from the variable, so a view of another class under this id
            // fails with ClassCastException at this line. That is not the NullPointerException
            // path below.
            MyActionBar myActionBar = rootView.findViewById(id);
            if (myActionBar == null) {
                break missingId;
            }

            id = R.id.stAboutUs;
            TextView stAboutUs = rootView.findViewById(id);
            if (stAboutUs == null) {
                break missingId;
            }

            id = R.id.stAllAgreement;
            TextView stAllAgreement = rootView.findViewById(id);
            if (stAllAgreement == null) {
                break missingId;
            }

            id = R.id.stClearCache;
            TextView stClearCache = rootView.findViewById(id);
            if (stClearCache == null) {
                break missingId;
            }

            id = R.id.stContactServer;
            TextView stContactServer = rootView.findViewById(id);
            if (stContactServer == null) {
                break missingId;
            }

            id = R.id.stToComment;
            SuperTextView stToComment = rootView.findViewById(id);
            if (stToComment == null) {
                break missingId;
            }

            id = R.id.stUserFeedBack;
            TextView stUserFeedBack = rootView.findViewById(id);
            if (stUserFeedBack == null) {
                break missingId;
            }

            id = R.id.stVipContainer;
            ConstraintLayout stVipContainer = rootView.findViewById(id);
            if (stVipContainer == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.userInfoContainer;
            ConstraintLayout userInfoContainer = rootView.findViewById(id);
            if (userInfoContainer == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The argument order here is the only
            // link between each found view and its field.
            return new FragmentUserMineBinding((NestedScrollView) rootView, cvUserHead, imageView,
                    imageView2, ivUserVipStatus, myActionBar, stAboutUs, stAllAgreement,
                    stClearCache, stContactServer, stToComment, stUserFeedBack, stVipContainer,
                    tvUserName, userInfoContainer);
        }
        // For example, if only userInfoContainer is absent, the thirteen earlier checks pass and
        // the message ends in "id/userInfoContainer".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
