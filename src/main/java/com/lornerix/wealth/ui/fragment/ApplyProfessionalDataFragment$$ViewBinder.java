/*
 * Connects the fragment to its inflated layout and releases it again afterwards. bind looks up
 * each view id in the source and assigns the view to the matching field on the target. For the
 * clickable views it also attaches a debouncing click listener that forwards to the fragment's
 * onClick or onViewClicked. unbind sets every one of those fields back to null. ButterKnife calls
 * bind when the fragment binds its root view and unbind when the fragment unbinds.
 */
package com.lornerix.wealth.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

/**
 * Because T is bounded by the fragment type, a subclass can reuse this binder. The fragment's
 * bound fields are written directly, so they cannot be private.
 */
public class ApplyProfessionalDataFragment$$ViewBinder<T extends ApplyProfessionalDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after the
    // lookup it belongs to. A later assignment would attach the listener to the wrong view.
    View view;
    // findRequiredView fails if the id is missing from the inflated layout, and the description
    // string is used in that failure message. castView fails in the same way if the view is not
    // compatible with the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The DebouncingOnClickListener drops rapid repeated taps. Each tap that gets through is
    // handed to the fragment's onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Email, QQ, profession and year are bound without listeners. The fragment reacts to their
    // edits through its own text watcher instead.
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'tvProfession'");
    target.tvProfession = finder.castView(view, R.id.tv_profession, "field 'tvProfession'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_certificate_of_securities, "field 'tvCertificateOfSecurities'");
    target.tvCertificateOfSecurities = finder.castView(view, R.id.tv_certificate_of_securities, "field 'tvCertificateOfSecurities'");
    // Both certificate radio buttons go to onViewClicked, not onClick. That method shows or hides
    // the certificate input and then re-checks the form.
    view = finder.findRequiredView(source, R.id.tv_certificate_yes, "field 'tvCertificateYes' and method 'onViewClicked'");
    target.tvCertificateYes = finder.castView(view, R.id.tv_certificate_yes, "field 'tvCertificateYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_certificate_no, "field 'tvCertificateNo' and method 'onViewClicked'");
    target.tvCertificateNo = finder.castView(view, R.id.tv_certificate_no, "field 'tvCertificateNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The certificate input, the two description inputs and their word-count labels are bound as
    // plain fields.
    view = finder.findRequiredView(source, R.id.certificate_of_securities, "field 'certificateOfSecurities'");
    target.certificateOfSecurities = finder.castView(view, R.id.certificate_of_securities, "field 'certificateOfSecurities'");
    view = finder.findRequiredView(source, R.id.added_person_description, "field 'addedPersonDescription'");
    target.addedPersonDescription = finder.castView(view, R.id.added_person_description, "field 'addedPersonDescription'");
    view = finder.findRequiredView(source, R.id.tv_word_count, "field 'tvWordCount'");
    target.tvWordCount = finder.castView(view, R.id.tv_word_count, "field 'tvWordCount'");
    // The field is named addCompanyDescription while the id is added_company_description. The
    // description string follows the field name, so any rename has to change both.
    view = finder.findRequiredView(source, R.id.added_company_description, "field 'addCompanyDescription'");
    target.addCompanyDescription = finder.castView(view, R.id.added_company_description, "field 'addCompanyDescription'");
    view = finder.findRequiredView(source, R.id.person_word_count, "field 'personWordCount'");
    target.personWordCount = finder.castView(view, R.id.person_word_count, "field 'personWordCount'");
    // Next, the policy checkbox and the agreement link all route to onClick. Next's submit logic
    // and the checkbox's re-check both live there.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_policy, "field 'btnPolicy' and method 'onClick'");
    target.btnPolicy = finder.castView(view, R.id.btn_policy, "field 'btnPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.provision, "field 'provision' and method 'onClick'");
    target.provision = finder.castView(view, R.id.provision, "field 'provision'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These containers are the ones the fragment shows or hides, depending on whether it is in
    // person mode or company mode.
    view = finder.findRequiredView(source, R.id.ll_user_policy, "field 'llUserPolicy'");
    target.llUserPolicy = finder.castView(view, R.id.ll_user_policy, "field 'llUserPolicy'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_person, "field 'llPerson'");
    target.llPerson = finder.castView(view, R.id.ll_person, "field 'llPerson'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_business_license, "field 'tvBusinessLicense'");
    target.tvBusinessLicense = finder.castView(view, R.id.tv_business_license, "field 'tvBusinessLicense'");
    // The company address and company phone views share onClick with their person-mode
    // counterparts. Each gets its own case in that switch.
    view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress' and method 'onClick'");
    target.tvCompanyAddress = finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company_phone, "field 'tvCompanyPhone' and method 'onClick'");
    target.tvCompanyPhone = finder.castView(view, R.id.tv_company_phone, "field 'tvCompanyPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company_email, "field 'tvCompanyEmail'");
    target.tvCompanyEmail = finder.castView(view, R.id.tv_company_email, "field 'tvCompanyEmail'");
    view = finder.findRequiredView(source, R.id.tv_company_qq, "field 'tvCompanyQq'");
    target.tvCompanyQq = finder.castView(view, R.id.tv_company_qq, "field 'tvCompanyQq'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany'");
    target.llCompany = finder.castView(view, R.id.ll_company, "field 'llCompany'");
    // tcompanyName and tbusinessLicense are labels, not inputs. The fragment sets their text
    // differently for organization mode and enterprise mode.
    view = finder.findRequiredView(source, R.id.company_name, "field 'tcompanyName'");
    target.tcompanyName = finder.castView(view, R.id.company_name, "field 'tcompanyName'");
    view = finder.findRequiredView(source, R.id.business_license, "field 'tbusinessLicense'");
    target.tbusinessLicense = finder.castView(view, R.id.business_license, "field 'tbusinessLicense'");
    view = finder.findRequiredView(source, R.id.ll_company_describe, "field 'llCompanyDescribe'");
    target.llCompanyDescribe = finder.castView(view, R.id.ll_company_describe, "field 'llCompanyDescribe'");
    view = finder.findRequiredView(source, R.id.rl_company_describe, "field 'rlCompanyDescribe'");
    target.rlCompanyDescribe = finder.castView(view, R.id.rl_company_describe, "field 'rlCompanyDescribe'");
  }

  @Override
  public void unbind(T target) {
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvQq = null;
    target.tvProfession = null;
    target.tvYear = null;
    target.tvCertificateOfSecurities = null;
    target.tvCertificateYes = null;
    target.tvCertificateNo = null;
    target.certificateOfSecurities = null;
    target.addedPersonDescription = null;
    target.tvWordCount = null;
    target.addCompanyDescription = null;
    target.personWordCount = null;
    target.tvNext = null;
    target.btnPolicy = null;
    target.provision = null;
    target.llUserPolicy = null;
    target.llContent = null;
    target.llPerson = null;
    target.tvCompanyName = null;
    target.tvBusinessLicense = null;
    target.tvCompanyAddress = null;
    target.tvCompanyPhone = null;
    target.tvCompanyEmail = null;
    target.tvCompanyQq = null;
    target.llCompany = null;
    target.tcompanyName = null;
    target.tbusinessLicense = null;
    target.llCompanyDescribe = null;
    target.rlCompanyDescribe = null;
  }
}
