/*
 * Checks that the parcelable models come back from a Parcel with their plain fields intact. fill
 * gives each public non-static String, boolean, int or double field a distinct value by
 * reflection, and roundTrip writes and reads the object as Android components do. assertSameFields
 * then compares every String, primitive and enum field; nested objects and lists are checked by
 * calling it again on each part.
 */
package com.payu.paymentparamhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.siparams.BeneficiaryDetails;
import com.payu.paymentparamhelper.siparams.SIParams;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;
import com.payu.paymentparamhelper.siparams.enums.BeneficiaryAccountType;
import com.payu.paymentparamhelper.siparams.enums.BillingCycle;
import com.payu.paymentparamhelper.siparams.enums.BillingLimit;
import com.payu.paymentparamhelper.siparams.enums.BillingRule;
import com.payu.paymentparamhelper.threeDS2Params.SDKDeviceRenderOptions;
import com.payu.paymentparamhelper.threeDS2Params.SDKEphemParams;
import com.payu.paymentparamhelper.threeDS2Params.SDKInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /** Writes the value as Android components do and reads it back through its CREATOR. */
    private static <T extends Parcelable> T roundTrip(T value) {
        Parcel parcel = Parcel.obtain();
        try {
            // writeParcelable records the class before the fields, so readParcelable needs a class
            // loader that can see the model class.
            parcel.writeParcelable(value, 0);
            parcel.setDataPosition(0);
            T copy = parcel.readParcelable(value.getClass().getClassLoader());
            // Equal size and position show that createFromParcel read exactly as many bytes as
            // writeToParcel wrote, so a read that skips or repeats a field fails here even when
            // the compared fields happen to match.
            assertEquals("all that was written is read", parcel.dataSize(), parcel.dataPosition());
            return copy;
        } finally {
            // Recycled in finally so the pooled Parcel is returned even when an assertion throws.
            parcel.recycle();
        }
    }

    /** Gives each plain field a value of its own, so a field read into the wrong place shows. */
    private static <T> T fill(T target) throws IllegalAccessException {
        // One counter serves both int and double fields. With two int fields and then a double, in
        // the order getFields returns them, the values are 1, 2 and 3.5, so no two numeric fields
        // share a value.
        int number = 1;
        for (Field field : plainFields(target)) {
            if (field.getType() == String.class) {
                // Each String field holds its own name, so two swapped reads show up as one
                // field's name in the other.
                field.set(target, field.getName());
            } else if (field.getType() == boolean.class) {
                // True differs from the default false, so a boolean that is never read back fails
                // the comparison.
                field.setBoolean(target, true);
            } else if (field.getType() == int.class) {
                field.setInt(target, number++);
            } else if (field.getType() == double.class) {
                field.setDouble(target, number++ + 0.5);
            }
        }
        return target;
    }

    private static void assertSameFields(Object expected, Object actual) throws IllegalAccessException {
        for (Field field : plainFields(expected)) {
            // The field name is the assertion message, so a failure names the field that differs.
            assertEquals(field.getName(), field.get(expected), field.get(actual));
        }
    }

    private static Field[] plainFields(Object target) {
        // getFields returns only public fields, inherited ones included; statics such as CREATOR
        // are dropped, and nested objects and lists are left for the tests to compare one by one.
        return Arrays.stream(target.getClass().getFields())
                .filter(field -> !Modifier.isStatic(field.getModifiers()))
                .filter(field -> field.getType() == String.class || field.getType().isPrimitive()
                        || field.getType().isEnum())
                .toArray(Field[]::new);
    }

    @Test
    public void paymentParamsCarryTheirSiParamsAndProducts() throws Exception {
        PaymentParams params = fill(new PaymentParams());
        Products product = fill(new Products());
        // The second, blank Products checks that unset fields stay null, such as its type.
        params.setProductsList(Arrays.asList(product, new Products()));
        SIParamsDetails details = fill(new SIParamsDetails());
        // Enums are set by hand because fill skips them, yet plainFields compares them, so their
        // parcelling is covered too.
        details.setBillingCycle(BillingCycle.ADHOC);
        details.setBillingLimit(BillingLimit.AFTER);
        details.setBillingRule(BillingRule.EXACT);
        BeneficiaryDetails beneficiary = fill(new BeneficiaryDetails());
        beneficiary.setBeneficiaryAccountType(BeneficiaryAccountType.CURRENT);
        SIParams siParams = fill(new SIParams());
        siParams.setSi_details(details);
        siParams.setBeneficiarydetail(beneficiary);
        params.setSiParams(siParams);

        PaymentParams copy = roundTrip(params);

        assertSameFields(params, copy);
        assertEquals(2, copy.getProductsList().size());
        assertSameFields(product, copy.getProductsList().get(0));
        assertNull(copy.getProductsList().get(1).getType());
        assertSameFields(siParams, copy.getSiParams());
        assertSameFields(details, copy.getSiParams().getSi_details());
        assertSameFields(beneficiary, copy.getSiParams().getBeneficiarydetail());

        // A blank PaymentParams must come back with null SIParams and a null product list, not
        // empty ones.
        PaymentParams empty = roundTrip(new PaymentParams());
        assertNull(empty.getSiParams());
        assertNull(empty.getProductsList());
    }

    @Test
    public void sdkInfoCarriesItsEphemKeyAndRenderOptions() throws Exception {
        SDKInfo info = fill(new SDKInfo());
        SDKEphemParams ephem = fill(new SDKEphemParams());
        info.setSdkEphemPubKey(ephem);
        SDKDeviceRenderOptions render = fill(new SDKDeviceRenderOptions());
        // sdkUiType is a list, outside what plainFields compares, so it gets its own check below.
        render.setSdkUiType(Arrays.asList("01", "02"));
        info.setSdkDeviceRenderOptions(render);

        SDKInfo copy = roundTrip(info);

        assertSameFields(info, copy);
        assertSameFields(ephem, copy.getSdkEphemPubKey());
        assertSameFields(render, copy.getSdkDeviceRenderOptions());
        assertEquals(render.getSdkUiType(), copy.getSdkDeviceRenderOptions().getSdkUiType());
    }

    @Test
    public void siConvenienceFeeDataCarriesItsCharges() throws Exception {
        // Charges go through the constructor, and the second one carries a 0 numeric argument that
        // must survive as well.
        ConvenienceFeeCharges gst = new ConvenienceFeeCharges("c1", "GST", 10, 1.8, "r1");
        ConvenienceFeeCharges fee = new ConvenienceFeeCharges("c2", "Fee", 2.5, 0, "r2");
        SiConvenienceFeeData data = new SiConvenienceFeeData("12.3", Arrays.asList(gst, fee), "req", "comb");

        SiConvenienceFeeData copy = roundTrip(data);

        assertSameFields(data, copy);
        assertSameFields(gst, copy.getChargeUUIDs().get(0));
        assertSameFields(fee, copy.getChargeUUIDs().get(1));
        // The no-arg form keeps its charge list null through the round trip.
        assertNull(roundTrip(new SiConvenienceFeeData()).getChargeUUIDs());
    }

    @Test
    public void itemGroupCarriesItsLocations() throws Exception {
        // ItemGroup is built from a hand-written parcel, so the writes must follow the order its
        // Parcel constructor reads: a string, a typed list of locations, then two strings.
        Parcel source = Parcel.obtain();
        source.writeString("Stores");
        source.writeTypedList(Arrays.asList(location("Mall", 12.97), location("Market", 28.61)));
        source.writeString("Near you");
        source.writeString("Open now");
        source.setDataPosition(0);
        ItemGroup group = ItemGroup.CREATOR.createFromParcel(source);
        source.recycle();

        ItemGroup copy = roundTrip(group);

        assertSameFields(group, copy);
        assertEquals(2, copy.locations.size());
        // Only the second location is compared field by field; the size check covers the list
        // length.
        assertSameFields(group.locations.get(1), copy.locations.get(1));
    }

    private static LocationInfo location(String title, double latitude) {
        Parcel source = Parcel.obtain();
        // LocationInfo reads a title, another string, two doubles and a last string, in that
        // order.
        source.writeString(title);
        source.writeString("Floor 2");
        source.writeDouble(latitude);
        source.writeDouble(77.59);
        source.writeString("By the gate");
        source.setDataPosition(0);
        LocationInfo location = LocationInfo.CREATOR.createFromParcel(source);
        source.recycle();
        return location;
    }

    @Test
    public void smallModelsKeepEveryField() throws Exception {
        Sku sku = fill(new Sku());
        assertSameFields(sku, roundTrip(sku));
        SkuDiscountDetails discount = fill(new SkuDiscountDetails());
        assertSameFields(discount, roundTrip(discount));
        TokenizedCardAdditionalParam token = fill(new TokenizedCardAdditionalParam());
        assertSameFields(token, roundTrip(token));
        PostData postData = fill(new PostData());
        assertSameFields(postData, roundTrip(postData));
        // OlwParams is built from an empty Parcel, and only its class is checked after the round
        // trip.
        OlwParams olw = OlwParams.CREATOR.createFromParcel(Parcel.obtain());
        assertEquals(OlwParams.class, roundTrip(olw).getClass());
    }
}
