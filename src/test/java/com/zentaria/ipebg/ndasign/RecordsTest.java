/*
 * Robolectric tests of the sign records: the user's own list in SignRecordActivity, the admin
 * report in GroupSignRecordsActivity, and the admin's contract preview. download() and
 * assertPdfOpened() together check that a row's document is saved under EasySign in the external
 * cache as a PDF and handed to a viewer by an ACTION_VIEW intent. The report tests choose values
 * through list dialogs with pick() and deptAndFirstContract(). They then query and compare the
 * counts, names and percentages shown in the result lists. One test first signs a new NDA form
 * with FormTest and SignTest helpers, then finds that document in both record screens.
 */
package com.zentaria.ipebg.ndasign;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.mvp.activity.ContractPreviewActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.GroupSignRecordsActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.MainActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.NdaContractPreviewActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.SignRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.zentaria.ipebg.ndasign.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends AppTest {
    /** Clicks the row's document, with no earlier copy of the PDF on the device. */
    static void download(View row, String documentId) {
        // Deleting the cached copy first means a file found afterwards cannot be left over from an
        // earlier run.
        new File(app().getExternalCacheDir(), "EasySign/" + documentId + ".pdf").delete();
        row.findViewById(R.id.layout_document).performClick();
    }

    /** Waits for the PDF of the document to be written and handed to a viewer. */
    static void assertPdfOpened(String documentId) throws Exception {
        // A one-element array lets the lambda keep the intent it polls for. getNextStartedActivity
        // removes each intent it returns, so the value has to be stored when it is first non-null.
        Intent[] viewer = new Intent[1];
        waitFor(() -> (viewer[0] = Shadows.shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        File pdf = new File(app().getExternalCacheDir(), "EasySign/" + documentId + ".pdf");
        // Only the header is checked: reading the bytes as ISO-8859-1 maps each byte to one char,
        // and the file must begin with %PDF-1.4.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
    }

    @Test
    public void ownRecordsListAndDownloadTheSignedPdf() throws Exception {
        HomeTest.main("A2001", "pass2001", "20002001");
        SignRecordActivity records = open(SignRecordActivity.class);
        // PullToRefreshListView wraps a ListView, and getRefreshableView returns that inner list
        // whose adapter is read below.
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) records.findViewById(R.id.act_signrecord_lv)).getRefreshableView();
        // The row checked is at position 1, so the adapter must hold more than one item before it
        // is read.
        waitFor(() -> list.getAdapter().getCount() > 1);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("已完成", ((TextView) row.findViewById(R.id.item_signlist_state)).getText().toString());
        assertEquals("保密协议", ((TextView) row.findViewById(R.id.item_contract_name)).getText().toString());
        download(row, "doc-a2001-c1");
        assertPdfOpened("doc-a2001-c1");
    }

    /**
     * Shows the dialog, clicks the item at position with a view built by the adapter, then presses
     * the positive button; position must be a valid index into the dialog's list_beans.
     */
    private static void pick(AlertDialog dialog, int position) {
        dialog.show();
        ListView list = dialog.findViewById(R.id.list_beans);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Picks the department and the first contract in the report's dialogs. */
    private static void deptAndFirstContract(GroupSignRecordsActivity group, String deptCode) throws Exception {
        click(group.findViewById(R.id.edit_dept_code));
        AlertDialog depts = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView deptList = depts.findViewById(R.id.list_beans);
        waitFor(() -> deptList.getAdapter().getCount() > 0);
        // Department entries end with a slash and the code, for example S01/D200 for D200. The
        // loop keeps the last matching index, and dept stays -1 when nothing matches.
        int dept = -1;
        for (int i = 0; i < deptList.getAdapter().getCount(); i++) {
            if (((TextView) deptList.getAdapter().getView(i, null, deptList).findViewById(R.id.tv_zhuanan)).getText().toString().endsWith("/" + deptCode)) dept = i;
        }
        pick(depts, dept);
        click(group.findViewById(R.id.tv_contract_name));
        AlertDialog contracts = (AlertDialog) ShadowDialog.getLatestDialog();
        // The contract dialog must list exactly two contracts before the first one is picked.
        waitFor(() -> ((ListView) contracts.findViewById(R.id.list_beans)).getAdapter().getCount() == 2);
        pick(contracts, 0);
    }

    @Test
    public void groupRecordsByEmployeeAndByDepartment() throws Exception {
        HomeTest.main("A2001", "pass2001", "20002001");
        GroupSignRecordsActivity group = open(GroupSignRecordsActivity.class);
        // Querying by employee number must fill list_userSign with that employee's single
        // document, which is then downloaded and opened.
        type(group, R.id.edit_empNO, "A2001");
        click(group.findViewById(R.id.btn_query));
        ListView userSign = group.findViewById(R.id.list_userSign);
        waitFor(() -> userSign.getAdapter().getCount() == 1);
        View row = userSign.getAdapter().getView(0, null, userSign);
        assertEquals("doc-a2001-c1", ((TextView) row.findViewById(R.id.tv_document_id)).getText().toString());
        download(row, "doc-a2001-c1");
        assertPdfOpened("doc-a2001-c1");

        deptAndFirstContract(group, "D200");
        assertEquals("S01/D200", ((TextView) group.findViewById(R.id.edit_dept_code)).getText().toString());
        // With the employee number cleared, the next query is expected to fill the department
        // list.
        type(group, R.id.edit_empNO, "");
        click(group.findViewById(R.id.tv_contract_name));
        AlertDialog contracts = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView contractList = contracts.findViewById(R.id.list_beans);
        // A contract is tapped but the dialog is closed with the negative button, so the query
        // must be refused with please_select_contract_tip. pick() then reuses the same dialog to
        // choose the contract properly.
        contractList.performItemClick(contractList.getAdapter().getView(0, null, contractList), 0, 0);
        click(contracts.getButton(AlertDialog.BUTTON_NEGATIVE));
        click(group.findViewById(R.id.btn_query));
        assertEquals(app().getString(R.string.please_select_contract_tip), lastToast());
        pick(contracts, 0);
        click(group.findViewById(R.id.btn_query));
        ListView stats = group.findViewById(R.id.list_deptCode);
        waitFor(() -> stats.getAdapter().getCount() == 1);
        View dept = stats.getAdapter().getView(0, null, stats);
        // One employee counted and one signed gives 1 / 1, which must be shown as 100.00%, with
        // two decimals.
        assertEquals("1", ((TextView) dept.findViewById(R.id.tv_totalCount)).getText().toString());
        assertEquals("1", ((TextView) dept.findViewById(R.id.tv_sign_count)).getText().toString());
        assertEquals("100.00%", ((TextView) dept.findViewById(R.id.tv_sign_percent)).getText().toString());

        // The signed list must show two items with A2001 first; the unsigned list has nothing to
        // load and must answer with the no-more-data toast.
        click(group.findViewById(R.id.layout_has_signed));
        ListView hasSigned = group.findViewById(R.id.list_has_signed);
        waitFor(() -> hasSigned.getAdapter().getCount() == 2);
        assertEquals("A2001", ((TextView) hasSigned.getAdapter().getView(0, null, hasSigned).findViewById(R.id.tv_empNO)).getText().toString());
        click(group.findViewById(R.id.layout_no_signed));
        waitFor(() -> "没有更多数据了".equals(lastToast()));
        // Querying by employee number again must bring list_userSign back into view with its
        // single row.
        type(group, R.id.edit_empNO, "A2001");
        click(group.findViewById(R.id.btn_query));
        waitFor(userSign::isShown);
        assertEquals(1, userSign.getAdapter().getCount());
    }

    @Test
    public void groupReportKeepsToTheChosenProjectAndHireDate() throws Exception {
        HomeTest.main("A2001", "pass2001", "20002001");
        GroupSignRecordsActivity group = open(GroupSignRecordsActivity.class);
        deptAndFirstContract(group, "D100");
        // The first project is picked from the eidt_zhuanan dialog, which must list two.
        click(group.findViewById(R.id.eidt_zhuanan));
        AlertDialog cases = (AlertDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> ((ListView) cases.findViewById(R.id.list_beans)).getAdapter().getCount() == 2);
        pick(cases, 0);
        click(group.findViewById(R.id.tv_employee_time));
        DatePickerDialog hired = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so (2019, 0, 1) is January 1 and must be shown as
        // 2019/01/01.
        hired.updateDate(2019, 0, 1);
        click(hired.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("2019/01/01", ((TextView) group.findViewById(R.id.tv_employee_time)).getText().toString());
        type(group, R.id.edit_empNO, "");
        // With the project and hire date chosen, the D100 report must count exactly one employee.
        click(group.findViewById(R.id.btn_query));
        ListView stats = group.findViewById(R.id.list_deptCode);
        waitFor(() -> stats.getAdapter().getCount() == 1);
        assertEquals("1", ((TextView) stats.getAdapter().getView(0, null, stats).findViewById(R.id.tv_totalCount)).getText().toString());

        click(group.findViewById(R.id.layout_has_signed));
        // Both lists are opened, and which one holds two items is not fixed. The test only
        // requires three items in total, then reads the first employee from the list with two,
        // which must be F1001.
        click(group.findViewById(R.id.layout_no_signed));
        ListView hasSigned = group.findViewById(R.id.list_has_signed), noSigned = group.findViewById(R.id.list_no_signed);
        waitFor(() -> hasSigned.getAdapter().getCount() + noSigned.getAdapter().getCount() == 3);
        ListView listed = hasSigned.getAdapter().getCount() == 2 ? hasSigned : noSigned;
        assertEquals("F1001", ((TextView) listed.getAdapter().getView(0, null, listed).findViewById(R.id.tv_empNO)).getText().toString());
    }

    @Test
    public void signedNdaFormShowsInOwnAndGroupRecords() throws Exception {
        HomeTest.main("F1001", "pass1001", "20001001");
        // Logs in as F1001 and signs a new NDA form, keeping its form number and the document id
        // of the server's newest sign.
        locationOn();
        String formNo = FormTest.signNewForm().get("formNO").getAsString();
        String documentId = SignTest.lastSign().get("documentId").getAsString();
        assertTrue(next() instanceof MainActivity);
        SignRecordActivity records = open(SignRecordActivity.class);
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) records.findViewById(R.id.act_signrecord_lv)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() > 1);
        // The newest record is expected last in the list, with its name made of NDA and the form
        // number.
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("NDA " + formNo, ((TextView) row.findViewById(R.id.item_contract_name)).getText().toString());
        download(row, documentId);
        assertPdfOpened(documentId);

        // Logging in again as the admin, the same document must appear last among F1001's group
        // records, with the same name.
        HomeTest.main("A2001", "pass2001", "20002001");
        GroupSignRecordsActivity group = open(GroupSignRecordsActivity.class);
        type(group, R.id.edit_empNO, "F1001");
        click(group.findViewById(R.id.btn_query));
        ListView userSign = group.findViewById(R.id.list_userSign);
        waitFor(() -> userSign.getAdapter().getCount() > 0);
        View own = userSign.getAdapter().getView(userSign.getAdapter().getCount() - 1, null, userSign);
        assertEquals(documentId, ((TextView) own.findViewById(R.id.tv_document_id)).getText().toString());
        assertEquals("NDA " + formNo, ((TextView) own.findViewById(R.id.tv_contract_name)).getText().toString());
    }

    @Test
    public void adminPreviewsAnEmployeesContracts() throws Exception {
        MainActivity main = HomeTest.main("A2001", "pass2001", "20002001");
        waitFor(() -> true);
        GridView grid = main.findViewById(R.id.frag_firstpage_gv);
        // Grid item 2 is the admin's preview tile. An empty number must be refused with a toast.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.preview_right_btn).performClick();
        assertEquals("请输入工号", lastToast());
        ((EditText) ask.findViewById(R.id.et_sign_preview)).setText("X0000");
        ask.findViewById(R.id.preview_right_btn).performClick();
        // The intent started for X0000 is opened by hand, since getNextStartedActivity only
        // records it; that activity must report the unknown number in a toast.
        open(Shadows.shadowOf(app()).getNextStartedActivity());
        waitFor(() -> "工号不存在".equals(lastToast()));

        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_sign_preview)).setText("F1001");
        again.findViewById(R.id.preview_right_btn).performClick();
        NdaContractPreviewActivity list = (NdaContractPreviewActivity) next();
        RecyclerView contracts = list.findViewById(R.id.rv_content);
        waitFor(() -> contracts.getAdapter().getItemCount() == 2);
        // RecyclerView creates no children until it is measured and laid out, so it gets a 600 by
        // 800 layout first. Child 1 is then checked, and the preview must hold exactly that one
        // contract.
        contracts.measure(0, 0);
        contracts.layout(0, 0, 600, 800);
        ((CheckBox) contracts.getChildAt(1)).setChecked(true);
        list.findViewById(R.id.btn_preview).performClick();
        ContractPreviewActivity preview = (ContractPreviewActivity) next();
        assertEquals(1, ((RecyclerView) preview.findViewById(R.id.rv_web)).getAdapter().getItemCount());
    }
}
