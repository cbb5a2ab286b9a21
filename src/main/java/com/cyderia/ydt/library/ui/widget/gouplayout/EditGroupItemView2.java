/*
 * Works like EditGroupItemView, with a second text shown only while the value field holds text. A
 * TextWatcher added in onFinishInflate, together with setValueText, keeps the secondary text's
 * visibility matched to the value after every change. Subclasses can swap in their own layout
 * through getLayoutResId. Unlike the first row view, editability can also be changed at runtime.
 */
package com.cyderia.ydt.library.ui.widget.gouplayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.Utils;

public class EditGroupItemView2 extends GroupItemView {


    @BindView(R2.id.label_text)
    TextView mLabelTextView;

    @BindView(R2.id.value_text)
    EditText mValueTextView;
    /**
     * Filled by the binding like the other fields. Its visibility follows the value text, not its
     * own content.
     */
    @BindView(R2.id.secondary_text)
    TextView mSecondaryTextView;
    @BindView(R2.id.arrow_view)
    ImageView mArrowView;


    private boolean mEditable;
    private String mLabelText;
    private String mValueText;
    private String mHintText;
    private boolean mHideArrow;

    private int mInputType;
    private String mSecondaryText;

    public EditGroupItemView2(Context context) {
        super(context);
        initView(context, null, 0, 0);
        // A view built in code is not inflated from XML, so the system never calls onFinishInflate
        // for it. Calling it here applies the defaults and installs the watcher, so this
        // constructor behaves like the XML ones.
        onFinishInflate();
    }

    public EditGroupItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public EditGroupItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public EditGroupItemView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // getLayoutResId runs during construction. An overriding subclass must therefore return
        // its id without using its own instance fields, which are not yet initialized at that
        // point.
        View contentView = LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GroupItemView, defStyleAttr, defStyleRes);
        mLabelText = ta.getString(R.styleable.GroupItemView_labelText);
        mValueText = ta.getString(R.styleable.GroupItemView_valueText);
        // The secondary text is read here but shown only once the value is non-empty.
        mSecondaryText = ta.getString(R.styleable.GroupItemView_secondaryText);
        mHintText = ta.getString(R.styleable.GroupItemView_hintText);
        mHideArrow = ta.getBoolean(R.styleable.GroupItemView_hideArrow, false);
        mInputType = ta.getInt(R.styleable.GroupItemView_inputType, android.text.InputType.TYPE_CLASS_TEXT);
        mEditable = ta.getBoolean(R.styleable.GroupItemView_editable, true);
        ta.recycle();
        ButterKnife.bind(this, contentView);
    }

    /**
     * Override point for subclasses that need a different layout. That layout must still contain
     * the four ids the binding requires.
     */
    protected int getLayoutResId() {
        return R.layout.widget_group_item_edit2;
    }

    /**
     * Finalize inflating a view from XML.  This is called as the last phase
     * of inflation, after all child views have been added.
     * <p>
     * <p>Even if the subclass overrides onFinishInflate, they should always be
     * sure to call the super method, so that we get called.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLabelTextView.setText(mLabelText);
        mValueTextView.setInputType(mInputType);
        mValueTextView.setText(mValueText);
        mSecondaryTextView.setText(mSecondaryText);

        mValueTextView.setHint(mHintText);
        if (mHideArrow) {
            mArrowView.setVisibility(GONE);
        } else {
            mArrowView.setVisibility(VISIBLE);
        }
        // Only afterTextChanged does any work. It re-checks the text after each edit, so clearing
        // the field hides the secondary text and typing shows it again.
        mValueTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                showSecondaryTextView(Utils.isNotEmpty(mValueTextView.getText().toString()));
            }
        });
        // Sets the starting visibility from the initial value, because adding the watcher does not
        // fire it for text that is already there.
        showSecondaryTextView(Utils.isNotEmpty(mValueTextView.getText().toString()));
    }

    private void showSecondaryTextView(boolean isShow) {
        if (isShow) {
            mSecondaryTextView.setVisibility(VISIBLE);
        } else {
            mSecondaryTextView.setVisibility(GONE);
        }
    }


    public void setValueText(String valueText) {
        mValueText = valueText;
        if (mValueTextView != null) {
            mValueTextView.setText(valueText);
        }
        // Updates visibility explicitly in case the watcher is not yet attached. When it is
        // attached, setText has already fired it, and this repeats the same result.
        showSecondaryTextView(Utils.isNotEmpty(mValueTextView.getText().toString()));
    }

    /**
     * Changes only the text. Visibility is still decided by whether the value field is empty.
     */
    public void setSecondaryText(String secondaryText) {
        mSecondaryText = secondaryText;
        if (mSecondaryTextView != null) {
            mSecondaryTextView.setText(mSecondaryText);
        }
    }


    public String getValueText() {
        if (mValueTextView != null) {
            return mValueTextView.getText().toString();
        } else {
            return mValueText;
        }
    }

    public void setValueInputFilters(InputFilter[] filters) {
        if (mValueTextView != null) {
            mValueTextView.setFilters(filters);
        }
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event keeps touches from reaching the EditText, and they go to
        // this view's own click handling instead.
        if (!mEditable) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Takes effect on the next touch event, because onInterceptTouchEvent reads the field each
     * time.
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
    }
}
