package app.listener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FAQDataModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;

import java.util.List;

import d3.FacultyListener;
import d3.FaqListener;
import listener.CourseDetailListener;
import listeners.FeaturedDiscountListener;

/**
 * Callbacks of the screens (implemented by VideoCourseDetailFragment): the course detail page
 * with its FAQs, faculties and offers. The view models report under their own names
 * (onCourseDetails, onFaqsLoaded, onFacultiesLoaded, onDiscountsLoaded, onFeaturedDiscountSelected);
 * the defaults hand each on to the name the screen uses (bindCourse, showFaqs, showFaculties,
 * showDiscounts, onDiscountSelected).
 */
public interface CourseDetailCallback extends CourseDetailListener, FaqListener, FacultyListener, FeaturedDiscountListener {

    void bindCourse(CourseModel model);

    void showFaqs(List<FAQDataModel> faqModels);

    void showFaculties(List<FacultyDataModel> facultyModels);

    void showDiscounts(List<FeaturedDiscountDataModel> discountModels);

    void onDiscountSelected(FeaturedDiscountDataModel discountModel);

    /** The course has no discount to pick (CourseViewModel.getDiscountsByCourseId found none). */
    void onNoDiscount();

    void onSkipPayment();

    /** Leaves the detail page for the home screen. */
    void close();

    @Override
    default void onCourseDetails(CourseModel courese) {
        bindCourse(courese);
    }

    @SuppressWarnings("unchecked")
    @Override
    default void onFaqsLoaded(Object data) {
        showFaqs((List<FAQDataModel>) data);
    }

    @SuppressWarnings("unchecked")
    @Override
    default void onFacultiesLoaded(Object data) {
        showFaculties((List<FacultyDataModel>) data);
    }

    @Override
    default void showFeaturedOffers(List<FeaturedDiscountDataModel> list) {
        showDiscounts(list);
    }

    @Override
    default void onOfferSelected(FeaturedDiscountDataModel featuredDiscountDataModel) {
        onDiscountSelected(featuredDiscountDataModel);
    }

    /** The page pays through its own sheets; a payment step the course view model reports starts nothing more here. */
    @Override
    default void onCheckoutReady() {
    }

    @Override
    default void onDemoRequested() {
    }

    @Override
    default void onDemoVerified() {
    }

    @Override
    default void onOrderCreated() {
    }
}
