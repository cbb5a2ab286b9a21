/*
 * Builds a row that shows a label, an editable value and an arrow. Its settings come from the
 * GroupItemView XML attributes. initView inflates the row's layout into this view, reads the
 * attributes into fields and binds the child views. onFinishInflate then copies those fields into
 * the views once inflation from XML ends. When the editable attribute is false, the view
 * intercepts every touch, so the row can be handled as one clickable item.
 */
package com.cyderia.ydt.library.ui.widget.gouplayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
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

public class EditGroupItemView extends GroupItemView {


    /**
     * The three view fields are filled by ButterKnife.bind in initView, through
     * EditGroupItemView_ViewBinding. They stay null until that call.
     */
    @BindView(R2.id.label_text)
    TextView mLabelTextView;

    @BindView(R2.id.value_text)
    EditText mValueTextView;

    @BindView(R2.id.arrow_view)
    ImageView mArrowView;


    /**
     * Read once from XML, defaulting to true. This class has no setter, so it can only be set by
     * attribute.
     */
    private boolean mEditable;
    private String mLabelText;
    private String mValueText;
    private String mHintText;
    private boolean mHideArrow;

    private int mInputType;

    public EditGroupItemView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public EditGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public EditGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public EditGroupItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view. The
     * binding comes last because the ids it looks up exist only after inflation. The TypedArray is
     * recycled as soon as all values have been read, because it is a pooled object.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.widget_group_item_edit, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GroupItemView, defStyleAttr, defStyleRes);
        mLabelText = ta.getString(R.styleable.GroupItemView_labelText);
        // Each string is null when its attribute is absent. Setting null on a TextView shows empty
        // text.
        mValueText = ta.getString(R.styleable.GroupItemView_valueText);
        mHintText = ta.getString(R.styleable.GroupItemView_hintText);
        mHideArrow = ta.getBoolean(R.styleable.GroupItemView_hideArrow, false);
        // When the attribute is absent the input type is plain text.
        mInputType = ta.getInt(R.styleable.GroupItemView_inputType, android.text.InputType.TYPE_CLASS_TEXT);
        mEditable = ta.getBoolean(R.styleable.GroupItemView_editable, true);
        ta.recycle();
        ButterKnife.bind(this, contentView);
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
        // Values from the attributes reach the views only here. The single-argument constructor
        // does not call this method, unlike EditGroupItemView2, so a row built in code gets no
        // attribute values applied.
        super.onFinishInflate();
        mLabelTextView.setText(mLabelText);
        // The input type is set before the text, so the text is shown under the requested input
        // type.
        mValueTextView.setInputType(mInputType);
        mValueTextView.setText(mValueText);
        mValueTextView.setHint(mHintText);
        if (mHideArrow) {
            mArrowView.setVisibility(GONE);
        } else {
            mArrowView.setVisibility(VISIBLE);
        }
    }


    /**
     * Caches the value so it is still available when the EditText is not bound. The view updates
     * the EditText only when it is bound.
     */
    public void setValueText(String valueText) {
        mValueText = valueText;
        if (mValueTextView != null) {
            mValueTextView.setText(valueText);
        }
        invalidate();
    }

    /**
     * Prefers the live text in the EditText, which includes the user's edits. The cached field is
     * returned only when the EditText is not bound.
     */
    public String getValueText() {
        if (mValueTextView != null) {
            return mValueTextView.getText().toString();
        } else {
            return mValueText;
        }
    }

    /**
     * Filters passed in while the EditText is unbound are not stored, so they are lost.
     */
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
        // Returning true for every event keeps touches from reaching the EditText, so it cannot
        // gain focus. The events go to this view's own onTouchEvent, where a click listener set
        // through setOnClickListener receives them.
        if (!mEditable) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Exposes the EditText so callers can attach listeners or change it directly. The result is
     * null before binding.
     */
    public EditText getValueEditView() {
        return mValueTextView;
    }

}
