/*
 * Binds the product buy fragment's views and click listeners from a source view, and clears them
 * again. bind looks up each id through the finder, casts the view to the field's type and stores
 * it on the target. For the nine clickable ids it also attaches a listener built from this binder
 * and the target. unbind reverses the field half of that work and only nulls the same fields, so
 * it belongs after a bind on the same target.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

/**
 * The type bound lets one binder serve ProductBuyFragment or any subclass, since it only reads and
 * writes fields declared on ProductBuyFragment.
 */
public class ProductBuyFragment$$ViewBinder<T extends ProductBuyFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is missing from the source, and castView throws if the
        // view is not of the field's type; both use the quoted description in the message. A
        // layout lacking any of these ids therefore fails during bind, not later with a null
        // field.
        target.payOutLayout = finder.castView(finder.findRequiredView(source, R.id.payOutLayout, "field 'payOutLayout'"), R.id.payOutLayout, "field 'payOutLayout'");
        // Each clickable view is fetched once into view, so the same instance is stored in the
        // field and gets the listener; view is then reassigned for each later clickable id before
        // its setOnClickListener call.
        View view = finder.findRequiredView(source, R.id.serviceBtn, "field 'serviceBtn' and method 'onClick'");
        target.serviceBtn = finder.castView(view, R.id.serviceBtn, "field 'serviceBtn'");
        // Each listener is constructed with this binder and the target and attached to the view
        // just stored; the listener class, not this method, decides what a tap does.
        view.setOnClickListener(new ProductBuyServiceClickListener(this, target));
        // line1's id comes from the qiu.niorgai R class rather than the app's own, matching the
        // @Bind on the field; the inflated layout must still contain a view with that id.
        target.line1 = finder.castView(finder.findRequiredView(source, qiu.niorgai.R.id.line1, "field 'line1'"), qiu.niorgai.R.id.line1, "field 'line1'");
        view = finder.findRequiredView(source, R.id.collectBtn, "field 'collectBtn' and method 'onClick'");
        target.collectBtn = finder.castView(view, R.id.collectBtn, "field 'collectBtn'");
        view.setOnClickListener(new ProductBuyNavClickListener(this, target));
        target.line2 = finder.castView(finder.findRequiredView(source, R.id.line2, "field 'line2'"), R.id.line2, "field 'line2'");
        view = finder.findRequiredView(source, R.id.cartBtn, "field 'cartBtn' and method 'onClick'");
        target.cartBtn = finder.castView(view, R.id.cartBtn, "field 'cartBtn'");
        view.setOnClickListener(new ProductBuyQuantityClick(this, target));
        view = finder.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onClick'");
        target.buyBtn = finder.castView(view, R.id.buyBtn, "field 'buyBtn'");
        view.setOnClickListener(new ProductBuyCartClick(this, target));
        target.payLayout = finder.castView(finder.findRequiredView(source, R.id.payLayout, "field 'payLayout'"), R.id.payLayout, "field 'payLayout'");
        view = finder.findRequiredView(source, R.id.storeBtn, "field 'storeBtn' and method 'onClick'");
        target.storeBtn = finder.castView(view, R.id.storeBtn, "field 'storeBtn'");
        view.setOnClickListener(new ProductBuyShareClick(this, target));
        target.peyEarnestLabel = finder.castView(finder.findRequiredView(source, R.id.peyEarnestLabel, "field 'peyEarnestLabel'"), R.id.peyEarnestLabel, "field 'peyEarnestLabel'");
        target.peyEarnestEndTimeLabel = finder.castView(finder.findRequiredView(source, R.id.peyEarnestEndTimeLabel, "field 'peyEarnestEndTimeLabel'"), R.id.peyEarnestEndTimeLabel, "field 'peyEarnestEndTimeLabel'");
        target.peyEarnestEndTimeView = finder.castView(finder.findRequiredView(source, R.id.peyEarnestEndTimeView, "field 'peyEarnestEndTimeView'"), R.id.peyEarnestEndTimeView, "field 'peyEarnestEndTimeView'");
        view = finder.findRequiredView(source, R.id.presellBuyLayout, "field 'presellBuyLayout' and method 'onClick'");
        target.presellBuyLayout = finder.castView(view, R.id.presellBuyLayout, "field 'presellBuyLayout'");
        view.setOnClickListener(new ProductBuyDetailClick(this, target));
        target.peyEarnestEndTimeLayout = finder.castView(finder.findRequiredView(source, R.id.peyEarnestEndTimeLayout, "field 'peyEarnestEndTimeLayout'"), R.id.peyEarnestEndTimeLayout, "field 'peyEarnestEndTimeLayout'");
        view = finder.findRequiredView(source, R.id.spellSinglePurchaseLayout, "field 'spellSinglePurchaseLayout' and method 'onClick'");
        target.spellSinglePurchaseLayout = finder.castView(view, R.id.spellSinglePurchaseLayout, "field 'spellSinglePurchaseLayout'");
        view.setOnClickListener(new ProductBuyFirstClickListener(this, target));
        view = finder.findRequiredView(source, R.id.spellGroupLayout, "field 'spellGroupLayout' and method 'onClick'");
        target.spellGroupLayout = finder.castView(view, R.id.spellGroupLayout, "field 'spellGroupLayout'");
        view.setOnClickListener(new ProductBuySecondClickListener(this, target));
        view = finder.findRequiredView(source, R.id.spellGroupRemindLayout, "field 'spellGroupRemindLayout' and method 'onClick'");
        target.spellGroupRemindLayout = finder.castView(view, R.id.spellGroupRemindLayout, "field 'spellGroupRemindLayout'");
        view.setOnClickListener(new ProductBuyClickListener(this, target));
        target.spellGroupRemindLabel = finder.castView(finder.findRequiredView(source, R.id.spellGroupRemindLabel, "field 'spellGroupRemindLabel'"), R.id.spellGroupRemindLabel, "field 'spellGroupRemindLabel'");
        target.spellGroupRemindGroup = finder.castView(finder.findRequiredView(source, R.id.spellGroupRemindGroup, "field 'spellGroupRemindGroup'"), R.id.spellGroupRemindGroup, "field 'spellGroupRemindGroup'");
        target.spellGroupLabel = finder.castView(finder.findRequiredView(source, R.id.spellGroupLabel, "field 'spellGroupLabel'"), R.id.spellGroupLabel, "field 'spellGroupLabel'");
        target.spellSinglePurchaseLabel = finder.castView(finder.findRequiredView(source, R.id.spellSinglePurchaseLabel, "field 'spellSinglePurchaseLabel'"), R.id.spellSinglePurchaseLabel, "field 'spellSinglePurchaseLabel'");
        target.spellOpenGroup = finder.castView(finder.findRequiredView(source, R.id.spellOpenGroup, "field 'spellOpenGroup'"), R.id.spellOpenGroup, "field 'spellOpenGroup'");
        // After this last lookup all 23 fields are set, and the fragment's onViewCreated reads
        // many of them without null checks.
        target.storeline1 = finder.castView(finder.findRequiredView(source, R.id.storeline1, "field 'storeline1'"), R.id.storeline1, "field 'storeline1'");
    }

    /**
     * Nulls the same 23 fields bind assigned, in the same order. Only the fragment's references
     * are cleared; the views and the listeners set on them are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.payOutLayout = null;
        target.serviceBtn = null;
        target.line1 = null;
        target.collectBtn = null;
        target.line2 = null;
        target.cartBtn = null;
        target.buyBtn = null;
        target.payLayout = null;
        target.storeBtn = null;
        target.peyEarnestLabel = null;
        target.peyEarnestEndTimeLabel = null;
        target.peyEarnestEndTimeView = null;
        target.presellBuyLayout = null;
        target.peyEarnestEndTimeLayout = null;
        target.spellSinglePurchaseLayout = null;
        target.spellGroupLayout = null;
        target.spellGroupRemindLayout = null;
        target.spellGroupRemindLabel = null;
        target.spellGroupRemindGroup = null;
        target.spellGroupLabel = null;
        target.spellSinglePurchaseLabel = null;
        target.spellOpenGroup = null;
        target.storeline1 = null;
    }
}
