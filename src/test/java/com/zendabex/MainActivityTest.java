package com.zendabex;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.zendabex.vos.ProductDetailVO;

import org.junit.Test;

public class MainActivityTest extends StoreTestBase {

    @Test
    public void startShowsTheStoresProducts() {
        ListView list = startApp();
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Green Apples 1 kg", ((ProductDetailVO) list.getAdapter().getItem(0)).getProduct_name());
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.row_catlog_textview_name);
        assertEquals("Green Apples 1 kg", name.getText().toString());
    }
}
