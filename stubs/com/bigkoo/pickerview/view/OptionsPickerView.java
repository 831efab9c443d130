// Stand-in for Android-PickerView's OptionsPickerView: up to three linked option columns.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheelContainer.removeAllViews();
        boolean[] shown = {options1Items != null, options2Items != null, options3Items != null};
        for (int i = 0; i < columns.length; i++) {
            columns[i] = shown[i] ? addColumn(null) : null;
            if (columns[i] != null) {
                columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> refresh());
            }
        }
        refresh();
    }

    private void refresh() {
        int first = fill(columns[0], options1Items);
        List<T> second = options2Items != null && first < options2Items.size() ? options2Items.get(first) : null;
        int secondIndex = fill(columns[1], second);
        List<List<T>> thirdGroup = options3Items != null && first < options3Items.size()
                ? options3Items.get(first) : null;
        fill(columns[2], thirdGroup != null && secondIndex < thirdGroup.size() ? thirdGroup.get(secondIndex) : null);
    }

    private int fill(NumberPicker column, List<T> items) {
        if (column == null) {
            return 0;
        }
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            // Rows show String.valueOf(item) here, while Android-PickerView shows
            // getPickerViewText() for items that implement IPickerViewData.
            labels[i] = String.valueOf(items.get(i));
        }
        int value = Math.min(column.getValue(), labels.length - 1);
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(labels.length - 1);
        column.setDisplayedValues(labels);
        column.setValue(value);
        return value;
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(value(columns[0]), value(columns[1]),
                    value(columns[2]), clickView);
        }
    }

    private static int value(NumberPicker column) {
        return column == null ? 0 : column.getValue();
    }
}
