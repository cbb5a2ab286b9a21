package com.cyderia.ydt.library.common.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.cyderia.ydt.library.model.JsPage;
import com.cyderia.ydt.library.model.LocalContacts;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIException;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.ArrayList;

public class ContactUtils {

    /**
     * Counts contacts per page, not phone numbers.
     */
    private static int PAGE_SIZE = 50;

    public static JsPage<LocalContacts> getPageContacts(Context mContext, int page) throws APIException {
        ArrayList<LocalContacts> contactsArrayList = new ArrayList<>();
        if (page < 1) {
            page = 1;
        }
        // Paging rides on the sort order string. Page 3 gives "limit 50 offset 100", and a page
        // below 1 is treated as page 1.
        String sortOrder = ContactsContract.Contacts._ID + " desc" + " limit " + PAGE_SIZE + " offset " +(page-1)*PAGE_SIZE;

        Cursor phones = mContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, sortOrder);
        LocalContacts contacts;
        while (phones.moveToNext()) {
            String contactId = phones.getString(phones.getColumnIndex(
                    ContactsContract.Contacts._ID));
            String name = phones.getString(phones.getColumnIndex(
                    ContactsContract.Contacts.DISPLAY_NAME));
            //查询该位联系人的电话号码
            Cursor phone = mContext.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + "=" + contactId, null, null);

            // One entry per number. A contact with two numbers adds two entries and one with none
            // adds nothing, so a page may hold more or fewer than PAGE_SIZE entries.
            while (phone.moveToNext()) {
                String num = formatPhoneNumber(phone.getString(phone.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER)));
                // 每个号码一条记录
                contacts = new LocalContacts();
                contacts.setName(name);
                contacts.setPhone(num);
                contactsArrayList.add(contacts);
            }
            phone.close();
        }
        phones.close();
        JsPage<LocalContacts> jsPage = new JsPage<>();
        jsPage.setPage(page);
        // The page carries only what the server check returns, not the raw contacts.
        jsPage.setList(callAPICheck(contactsArrayList));
        // Probes the following page; this is the last page when that probe finds no contacts, at
        // the cost of one extra query.
        jsPage.setLastPage(isLastPage(mContext,page+1));
        return jsPage;
    }

    private static boolean isLastPage(Context mContext,int page){
        if (page < 1) {
            page = 1;
        }
        String sortOrder = ContactsContract.Contacts._ID + " desc" + " limit " + PAGE_SIZE + " offset " +(page-1)*PAGE_SIZE;
        Cursor phones = mContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, sortOrder);
        boolean lastPage = phones.getCount()<=0;
        phones.close();
        return lastPage;

    }


    /**
     * Sends the whole batch in one request. APIException propagates, and a null or empty reply
     * becomes an empty list.
     */
    private static ArrayList<LocalContacts> callAPICheck(ArrayList<LocalContacts> arrayList) throws APIException {
        RetrofitJsonBody  jsonBody = RetrofitJsonBody.create();
        jsonBody.add("address_book", arrayList);
        ArrayList<LocalContacts> localContacts = APIUtils.executeAPI(APIBuilder.getSoulAPI().familiarDriverCheck(jsonBody.build()));
        if (localContacts != null && localContacts.size() != 0) {
            return localContacts;
        }else{
            return new ArrayList<>();
        }
    }

    private static String formatPhoneNumber(String phone) {
        // Separators go first so a prefix written with spaces still matches, e.g. "+86
        // 123-4567-8901" becomes "12345678901".
        phone = phone.replace("-", "").replace(" ", "");
        phone = phone.replace("+86", "");
        phone = phone.replace("0086", "");
        return phone;
    }

}
